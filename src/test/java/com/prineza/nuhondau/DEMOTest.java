/*
 * Drives the start-up screen under Robolectric and follows it into the chapter list. It checks the
 * title that screen shows, that nothing starts at once, and that it later finishes after starting
 * List_MenuBook with two slide animations. The list built from that same intent must hold ten
 * rows.
 */
package com.prineza.nuhondau;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class DEMOTest {

	@Test
	public void splashOpensTheChapterListAfterItsCount() throws Exception {
		// setup() takes the activity through create, start and resume before any check runs.
		DEMO activity = Robolectric.buildActivity(DEMO.class).setup().get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertEquals(activity.getString(R.string.app_name),
				((TextView) content.getChildAt(0)).getText().toString());

		ShadowActivity shadow = shadowOf(activity);
		// Nothing has been started right after setup, so the switch to the list must happen later,
		// off this call.
		assertNull(shadow.getNextStartedActivity());
		// finish() is the thread's last step, after the list is started.
		for (int i = 0; i < 60 && !activity.isFinishing(); i++)
			Thread.sleep(100);
		// The loop polls every 100 ms for at most 60 rounds, about six seconds, so a screen that
		// never finishes fails here rather than hanging the test.
		assertTrue(activity.isFinishing());
		Intent started = shadow.getNextStartedActivity();
		assertEquals(List_MenuBook.class.getName(), started.getComponent().getClassName());
		assertEquals(R.animator.bottom_in, shadow.getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.animator.top_out, shadow.getPendingTransitionExitAnimationResourceId());
		// Both resources sit under R.animator, yet each must load as a view animation that is a
		// TranslateAnimation.
		assertTrue(AnimationUtils.loadAnimation(activity, R.animator.bottom_in) instanceof TranslateAnimation);
		assertTrue(AnimationUtils.loadAnimation(activity, R.animator.top_out) instanceof TranslateAnimation);

		List_MenuBook list = Robolectric.buildActivity(List_MenuBook.class, started).setup().get();
		assertEquals(10, ((ListView) list.findViewById(R.id.lvbook)).getAdapter().getCount());
	}
}
