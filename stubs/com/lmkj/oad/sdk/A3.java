// Stand-in for the lmkj "oad" ad SDK (not served): only the members this project calls.
package com.lmkj.oad.sdk;

import android.app.Activity;

/** The SDK's ad-hosting activity; the stand-in hosts nothing. */
public class A3 extends Activity {
}
