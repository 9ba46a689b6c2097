package app.webview

/**
 * What a container remembers about showing and hiding.
 */
class ContainerState {
    var shown = false

    var inTransition = false
}
