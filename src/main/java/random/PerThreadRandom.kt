/*
 * Supplies RandomProvider's Random by reading RandomStorage on every access.
 */
package random

import java.util.Random

class PerThreadRandom : RandomProvider() {

    val storage: RandomStorage = RandomStorage()

    override val instance: Random
        get() = storage.get()

}
