package com.jaltelio.novelmax.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabsSwitchByNavigationAndBySwipe() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mainNavigation.getChildAt(3).performClick();
        assertEquals(3, main.mainPager.getCurrentItem());
        assertTrue(main.mainNavigation.getChildAt(3).isSelected());

        // Where a swipe ends, the pager selects the page.
        main.mainPager.setCurrentItem(1);
        assertTrue(main.mainNavigation.getChildAt(1).isSelected());
        assertFalse(main.mainNavigation.getChildAt(3).isSelected());
    }
}
