/*
 * Checks, for the activity and each listener or helper peer, that references added through
 * IGCUserPeer are held in order in the peer's own refList field, and that clearing leaves an empty
 * list.
 */
package dop;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.games.GameHelper;

import dop.helpers.ChartboostHelper;

import java.lang.reflect.Field;
import java.util.List;

import mono.android.IGCUserPeer;
import mono.com.zalnerex.google.billing.IabHelper_OnConsumeFinishedListenerImplementor;
import mono.com.zalnerex.google.billing.IabHelper_OnConsumeMultiFinishedListenerImplementor;
import mono.com.zalnerex.google.billing.IabHelper_OnIabPurchaseFinishedListenerImplementor;
import mono.com.zalnerex.google.billing.IabHelper_OnIabSetupFinishedListenerImplementor;
import mono.com.zalnerex.google.billing.IabHelper_QueryInventoryFinishedListenerImplementor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zalnerex.billing.AmazonIAP;
import zalnerex.billing.GoogleIAB;
import zalnerex.services.GoogleGamerServices;

@RunWith(RobolectricTestRunner.class)
public class PeerReferencesTest {

	@Test
	public void everyPeerKeepsWhatTheManagedSidePinsUntilCleared () throws Throwable
	{
		Activity activity = Robolectric.buildActivity (DreamOfPixelsActivity.class).get ();
		IGCUserPeer[] peers = {
			(IGCUserPeer) activity, new GoogleGamerServices (activity, GameHelper.CLIENT_GAMES), new ChartboostHelper (),
			new AmazonIAP (activity), new GoogleIAB (), new IabHelper_OnIabSetupFinishedListenerImplementor (),
			new IabHelper_OnIabPurchaseFinishedListenerImplementor (), new IabHelper_QueryInventoryFinishedListenerImplementor (),
			new IabHelper_OnConsumeFinishedListenerImplementor (), new IabHelper_OnConsumeMultiFinishedListenerImplementor (),
		};
		for (IGCUserPeer peer : peers) {
			// Clearing first makes the check independent of anything the constructor already
			// added.
			peer.monodroidClearReferences ();
			Object pinned = new Object ();
			peer.monodroidAddReference (pinned);
			peer.monodroidAddReference ("second");
			// getDeclaredField looks only at the concrete class, so each peer must declare refList
			// itself; an inherited field would throw NoSuchFieldException.
			Field refList = peer.getClass ().getDeclaredField ("refList");
			refList.setAccessible (true);
			// List.equals compares elements in order, so the peer's list type does not matter.
			assertEquals (List.of (pinned, "second"), refList.get (peer));
			peer.monodroidClearReferences ();
			// An empty list, not null, is expected after clearing.
			assertEquals (List.of (), refList.get (peer));
		}
	}
}
