package unnamed

object StringUtils {
    fun trim(text: CharSequence): CharSequence = text.trim()

    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()
}

object StringExt {
    fun equals(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)

    fun endsWith(text: String, suffix: String, ignoreCase: Boolean): Boolean = text.endsWith(suffix, ignoreCase)
}

object MathHelper {
    fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    fun max(a: Float, b: Float): Float = maxOf(a, b)
}
