package app.base

/** The version check every screen runs when it starts (BaseActivity implements it). */
interface JobClickListener {
    fun checkVersion()
}
