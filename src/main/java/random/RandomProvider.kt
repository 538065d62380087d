/*
 * Implements nextInt by forwarding to whatever Random the subclass's instance returns.
 */
package random

import java.util.Random

abstract class RandomProvider : RandomSource() {

    override fun nextInt(): Int {
        return instance.nextInt()
    }

    abstract val instance: Random
}
