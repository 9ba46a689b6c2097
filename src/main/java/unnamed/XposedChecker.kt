/*
 * Looks for an XposedBridge jar at a fixed system path and, if present, loads it with a
 * DexClassLoader and calls its version getter by reflection. A missing jar or any failure yields
 * null.
 */
package unnamed

import android.content.Context

import dalvik.system.DexClassLoader

import java.io.File

object XposedChecker {
    /**
     * 尝试检测 Xposed 版本。
     * - 若返回非 null：表示设备可能安装了 Xposed，且版本为返回值。
     * - 若返回 null：表示未发现可用的 XposedBridge 或无法读取版本。
     */
    fun detectXposedVersion(context: Context): Int? {
        return try {
            val xposedJar = File("/system/framework/XposedBridge.jar")
            if (!xposedJar.exists()) return null

            // getDir creates the app-private directory if needed; it holds the loader's optimized
            // output.
            val dexDir = context.getDir("dex", Context.MODE_PRIVATE)
            val loader = DexClassLoader(
                xposedJar.path,
                dexDir.path,
                null,
                ClassLoader.getSystemClassLoader()
            )

            val clazz = loader.loadClass("de.robv.android.xposed.XposedBridge")
            val method = clazz.getDeclaredMethod("getXposedVersion")
            if (!method.isAccessible) method.isAccessible = true

            // A static method, hence the null receiver; a non-Int result makes the cast throw,
            // which the catch turns into null.
            method.invoke(null) as Int
        } catch (e: Exception) {
            null
        }
    }
}
