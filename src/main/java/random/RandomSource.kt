package random

import java.io.Serializable

/**
 * Source of random ints; the companion delegates to the platform's default source.
 */
abstract class RandomSource {

    abstract fun nextInt(): Int

    companion object SerializableDefault : RandomSource(), Serializable {

        /**
         * Resolved once when the companion is initialised; every nextInt call reuses this same
         * source.
         */
        private val fallback: RandomSource = PerThreadRandom()

        override fun nextInt(): Int {
            return fallback.nextInt()
        }
    }
}
