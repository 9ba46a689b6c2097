package app.webview

class ShowAction : Function1<ScreenHolder, Any> {
    val fade : Boolean
    val edge : Int
    val duration : Float
    val identifier : String
    
    constructor(fade: Boolean, edge: Int, duration: Float, identifier: String) {
        this.fade = fade
        this.edge = edge
        this.duration = duration
        this.identifier = identifier
    }

    override fun invoke(holder: ScreenHolder) : Any {
        // The first argument is always true; the result of showOrHide is returned to the
        // caller as it is.
        return holder.showOrHide(true, fade, edge, duration, identifier)
    }
    
}
