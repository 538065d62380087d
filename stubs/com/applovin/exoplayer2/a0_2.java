// Stand-in for an AppLovin SDK internal class (ad service, not served): only the members the app's dispatch classes call.
package com.applovin.exoplayer2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class a0_2 implements w3.p_2.b_2, Continuation {
    public static final a0_2 y = new a0_2();
    public static final a0_2 F = new a0_2();

    @Override
    public Object apply(Object input) {
        return null;
    }

    @Override
    public Object then(Task task) {
        return null;
    }
}
