package syleza.cloudpos.presenter.event

/**
 * Posted when the screen orientation setting has changed; open screens re-apply it.
 */
class ScreenOrientationChangeEvent
