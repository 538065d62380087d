// Stand-in for QuackJs (com.koushikdutta.quack, not served): only the members this project calls,
// running JavaScript through Rhino.
package com.koushikdutta.quack;

/**
 * A lookup whose result is computed once and then reused.
 */
public interface MemoizeFunc {
    Object process();
}
