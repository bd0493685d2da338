package com.elravio.agent;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elravio.agent.views.activities.MainActivity;
import com.elravio.agent.views.fragments.PickupPendingFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

/** Issue 11: the pickup tab of a logged-in agent. */
public class PickupTest extends TestSupport {

    private String token;
    private ActivityController<MainActivity> main;

    @Before
    public void logIn() {
        token = loginAgent();
    }

    private MainActivity openPickupTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.action_pickup).performClick();
        waitFor("the pending page", () -> shows(main.get(), "BELUM TERJADWAL"));
        return main.get();
    }

    private <T extends Fragment> T page(Class<T> type) {
        for (Fragment f : main.get().getSupportFragmentManager().findFragmentByTag("PickupFragment").getChildFragmentManager().getFragments())
            if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    @Test
    public void explore() {
        setLocation(-6.2, 106.8);
        MainActivity activity = openPickupTab();
        View pending = page(PickupPendingFragment.class).getView();
        System.out.println("TEXTS " + texts(pending));
        RecyclerView rv = pending.findViewById(R.id.rv_pending_new);
        System.out.println("CHILDREN " + rv.getChildCount() + " items " + rv.getAdapter().getItemCount());
        System.out.println("ALL " + texts(activity.getWindow().getDecorView()));
    }
}
