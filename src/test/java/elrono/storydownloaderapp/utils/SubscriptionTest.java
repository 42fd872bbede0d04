/*
 * Opens SubscriptionActivity as from home, taps continue, and waits for a toast. It then checks
 * the toast's text, the size of the product list and the stored purchase state that HelperClass
 * reads.
 */
package elrono.storydownloaderapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import elrono.storydownloaderapp.HelperClass;
import elrono.storydownloaderapp.R;
import elrono.storydownloaderapp.TestService;

/** Billing is unavailable here: no products are offered, continue asks to try again, and the user stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {
    @Test
    public void unavailableBillingLeavesUserUnpaid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SubscriptionActivity activity = Robolectric.buildActivity(SubscriptionActivity.class,
                new Intent(app, SubscriptionActivity.class).putExtra("isFromHome", true)).setup().get();
        TestService.waitFor(() -> true);
        // Continue is tapped while the product list holds no products.
        activity.findViewById(R.id.txt_continue).performClick();
        TestService.waitFor(() -> ShadowToast.getLatestToast() != null);

        // The toast asks the user to try again rather than starting a purchase.
        assertEquals(app.getString(R.string.try_again), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerView_sub)).getAdapter().getItemCount());
        // `HelperClass.checkPurchaseOrSub` must still report no purchase or subscription.
        assertFalse(HelperClass.checkPurchaseOrSub(app));
    }
}
