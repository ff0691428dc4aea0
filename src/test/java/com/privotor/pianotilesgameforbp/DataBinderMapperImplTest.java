/*
 * Checks the app's binder registry against real inflated layouts. A root tagged for its layout
 * yields a binding over the same views, and wrong or absent tags are rejected.
 */
package com.privotor.pianotilesgameforbp;

import android.view.LayoutInflater;
import android.view.View;

import com.privotor.pianotilesgameforbp.databinding.DialogQuitBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    @Test
    public void bindsATaggedRootAndRejectsAWrongOrMissingTag() {
        final View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.dialog_quit, null);
        final DialogQuitBinding binding = (DialogQuitBinding) mapper.getDataBinder(null, root, R.layout.dialog_quit);
        assertSame(root, binding.getRoot());
        assertSame(root.findViewById(R.id.rateButton), binding.rateButton);
        // Asking with a different layout id returns null instead of a binding.
        assertNull(mapper.getDataBinder(null, root, R.layout.main_splash_screen));

        // A tag naming another layout must fail, with the expected layout named in the message.
        root.setTag("layout/dialog_finish_0");
        try {
            mapper.getDataBinder(null, root, R.layout.dialog_quit);
            fail();
        } catch (final IllegalArgumentException e) {
            assertTrue(e.getMessage().contains("dialog_quit"));
        }
        // With no tag at all, the lookup must fail with the exact message asserted below.
        root.setTag(null);
        try {
            mapper.getDataBinder(null, root, R.layout.dialog_quit);
            fail();
        } catch (final RuntimeException e) {
            assertEquals("view must have a tag", e.getMessage());
        }
    }

    @Test
    public void mapsATagToItsLayout() {
        // Only the _0 suffix of a known layout resolves; a null tag and other suffixes give 0.
        assertEquals(R.layout.holder_item, mapper.getLayoutId("layout/holder_item_0"));
        assertEquals(0, mapper.getLayoutId(null));
        assertEquals(0, mapper.getLayoutId("layout/holder_item_1"));
    }
}
