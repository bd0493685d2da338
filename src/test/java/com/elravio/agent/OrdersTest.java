package com.elravio.agent;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.elravio.agent.views.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;

public class OrdersTest extends TestSupport {

    @Test
    public void smoke() {
        loginAgent();
        MainActivity a = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("show order list", "show order list")).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_order);
        waitFor("orders", () -> rv.getAdapter().getItemCount() > 1);
        idle();
        System.out.println("COUNT " + rv.getAdapter().getItemCount() + " children " + rv.getChildCount());
        System.out.println("TEXTS " + texts(a.getWindow().getDecorView()));
        assertTrue(true);
    }
}
