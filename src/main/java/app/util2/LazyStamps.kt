package app.util2

/**
 * Each stamp is built on first read of its value and then kept, so every provider's invoke runs at
 * most once per process.
 */
object LazyStamps {

    /**
     * lazy with no mode argument synchronizes, so concurrent first reads still run the provider
     * only once.
     */
    val lazyStampA = lazy(StampProviderA)
    val lazyStampB = lazy(StampProviderB)
    val lazyStampC = lazy(StampProviderC)
    val lazyStampD = lazy(StampProviderD)
    val lazyStampE = lazy(StampProviderE)
    val lazyStampF = lazy(StampProviderF)
    val lazyStampG = lazy(StampProviderG)
    val lazyStampH = lazy(StampProviderH)
    val lazyStampI = lazy(StampProviderI)
    val lazyStampJ = lazy(StampProviderJ)
    val lazyStampK = lazy(StampProviderK)
    val lazyStampL = lazy(StampProviderL)
    val lazyStampM = lazy(StampProviderM)
    val lazyStampN = lazy(StampProviderN)
    val lazyStampO = lazy(StampProviderO)
    val lazyStampP = lazy(StampProviderP)
    val lazyStampQ = lazy(StampProviderQ)
    val lazyStampR = lazy(StampProviderR)
    val lazyStampS = lazy(StampProviderS)
    val lazyStampT = lazy(StampProviderT)
    val lazyStampU = lazy(StampProviderU)
    val lazyStampV = lazy(StampProviderV)
    val lazyStampW = lazy(StampProviderW)
    val lazyStampX = lazy(StampProviderX)
    val lazyStampY = lazy(StampProviderY)
    val lazyStampZ = lazy(StampProviderZ)
    val lazyStampA0 = lazy(StampProviderA0)
    val lazyStampB0 = lazy(StampProviderB0)
    val lazyStampC0 = lazy(StampProviderC0)
    val lazyStampD0 = lazy(StampProviderD0)
    val lazyStampE0 = lazy(StampProviderE0)
    val lazyStampF0 = lazy(StampProviderF0)
    val lazyStampG0 = lazy(StampProviderG0)
    val lazyStampH0 = lazy(StampProviderH0)
    val lazyStampI0 = lazy(StampProviderI0)
    val lazyStampJ0 = lazy(StampProviderJ0)
    val lazyStampK0 = lazy(StampProviderK0)
    val lazyStampL0 = lazy(StampProviderL0)
    val lazyStampM0 = lazy(StampProviderM0)
    @JvmField val lazyStampN0 = lazy(StampProviderN0)

    /**
     * Mutable shared state on a singleton, visible to every caller; nothing here guards writes
     * from several threads.
     */
    @JvmField var defaultTag = ""

    /** A link built from a missing value carries "null"; such a link is not opened. */
    const val IGNORED_LINK = "null"

    /**
     * Help links the payment and customer screens name, whose values are not among the stamps
     * above: they hold IGNORED_LINK, so openUrl leaves them unopened.
     */
    val cashPaymentHelpUrl = lazy { IGNORED_LINK }
    val checkPaymentHelpUrl = lazy { IGNORED_LINK }
    @JvmField val helpPath = lazy { IGNORED_LINK }
    @JvmField val helpVideoUrl = lazy { IGNORED_LINK }
    /** The link the settings share row opens (added for settings; value not among the stamps). */
    @JvmField val linkPath = lazy { IGNORED_LINK }

    /**
     * Reading this forces only stamp Q; the other providers stay unbuilt.
     */
    fun primaryStamp(): String = lazyStampQ.value

    /**
     * Reading this forces only stamp I0, independent of primaryStamp.
     */
    fun secondaryStamp(): String = lazyStampI0.value

}
