/*
 * Checks the sell-box information screen reached from the home tile, and the three-step sell-boxes
 * wizard, under Robolectric against the stub server. openFromHome logs in, sets a device location,
 * taps the home tile and builds the screen from the captured intent. The information tests then
 * read the contact number the server supplies and follow the call through the runtime permission
 * request. The wizard tests build the wizard directly and drive it with its next button or with
 * back.
 */
package com.elravio.agent;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.elravio.agent.views.activities.MainActivity;
import com.elravio.agent.views.activities.SellBoxActivity;
import com.elravio.agent.views.activities.SellBoxesActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sell-box information and the sell-boxes wizard. */
public class SellBoxTest extends TestSupport {

    @Test
    public void agentSeesTheBoxesOfItsCountryAndCallsTheMitra() {
        SellBoxActivity sell = openFromHome();
        // The number is polled because it arrives from the server after the screen opens.
        waitFor("mitra", () -> "+622155501000".equals(text(sell, R.id.ctv_phone)));
        assertTrue(shows(sell, "Mohon hubungi Customer Service LoveTKI Indonesia untuk memilih jenis box yang sesuai."));
        // The box-type list stays hidden until the expand icon is tapped.
        assertFalse(sell.findViewById(R.id.rv_box_type).isShown());
        sell.findViewById(R.id.iv_boxtype_expand).performClick();
        waitFor("the box rows", () -> {
            // Settled on each poll so that rows added after the expand are laid out before their
            // texts are searched.
            settle();
            return shows(sell, "Box S") && shows(sell, "30 x 20 x 20cm") && shows(sell, "IDR 50000")
                    && shows(sell, "Box XL") && shows(sell, "60 x 50 x 50cm") && shows(sell, "IDR 150000");
        });

        sell.findViewById(R.id.btn_call).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(sell).getLastRequestedPermission();
        // The test expects the call permission request to use code 3, which is also passed back in
        // the result below.
        assertEquals(3, asked.requestCode);
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.CALL_PHONE));
        // The permission request shows up as a started activity with the system request action,
        // which also removes it from the queue before the call intent is read.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted(sell).getAction());
        grant(asked.requestedPermissions);
        sell.onRequestPermissionsResult(3, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The second tap, now with the permission held, starts the call itself, dialling the
        // number shown.
        sell.findViewById(R.id.btn_call).performClick();
        Intent call = nextStarted(sell);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:+622155501000"), call.getData());
    }

    @Test
    public void aNumberOfTheWrongLengthIsNotCalled() {
        // Changed before the screen opens, so the server hands out this 7-digit number instead.
        StubServer.state().mitras.get(0).telephone = "0812345";
        SellBoxActivity sell = openFromHome();
        waitFor("mitra", () -> "0812345".equals(text(sell, R.id.ctv_phone)));
        grant(Manifest.permission.CALL_PHONE);
        sell.findViewById(R.id.btn_call).performClick();
        assertEquals("Nomor kontak tidak valid", lastToast());
        // Even with the permission held, the invalid number stops the call: a toast appears and no
        // activity is started.
        assertNull(nextStarted(sell));
    }

    @Test
    public void sellBoxesWizardWalksItsThreeSteps() {
        SellBoxesActivity wizard = Robolectric.buildActivity(SellBoxesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SellBoxesActivity.class)).setup().get();
        idle();
        // The first step shows the boxes chosen for sale and their total.
        assertTrue(shows(wizard, "1 M Box, 1 L Box") && shows(wizard, "RM 1600"));
        assertTrue(shows(wizard, "Pilih box yang akan dijual"));
        View next = wizard.findViewById(R.id.btn_next);
        next.performClick();
        idle();
        // The second step shows the customer search and hides the new-customer form.
        assertTrue(wizard.findViewById(R.id.search_layout).isShown());
        assertFalse(wizard.findViewById(R.id.new_customer_layout).isShown());
        next.performClick();
        idle();
        // The third step shows the customer's details; the next tap on it ends the wizard.
        assertTrue(shows(wizard, "3100315001271") && shows(wizard, "Ani Wijaya") && shows(wizard, "+620000000000"));
        next.performClick();
        assertTrue(wizard.isFinishing());
    }

    @Test
    public void backFromTheFirstSellStepCloses() {
        SellBoxesActivity wizard = Robolectric.buildActivity(SellBoxesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SellBoxesActivity.class)).setup().get();
        idle();
        wizard.onBackPressed();
        // Back on the first step finishes the wizard rather than going to an earlier step.
        assertTrue(wizard.isFinishing());
    }

    private static SellBoxActivity openFromHome() {
        loginAgent();
        // The location is set before the home screen is built, so the home screen has a position
        // when it loads.
        setLocation(-6.2607, 106.8137);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Polled because the tile appears only after home has loaded.
        waitFor("home", () -> home.findViewById(R.id.cv_jual_box) != null);
        home.findViewById(R.id.cv_jual_box).performClick();
        Intent intent = nextStarted(home);
        assertEquals(SellBoxActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SellBoxActivity.class, intent).setup().get();
    }

    private static String text(SellBoxActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
