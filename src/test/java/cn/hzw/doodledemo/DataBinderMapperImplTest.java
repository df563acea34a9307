/*
 * Checks that the data-binding mapper turns an inflated plant or plant_item root into its binding
 * class, with each view field wired to the inflated view and the root tagged with the binding. It
 * also checks that the mapper returns null or throws for a layout it doesn't map or for a root
 * whose tag doesn't match. Both tests share only the application context and the inflate helper.
 */
package cn.hzw.doodledemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jiali.suishoudrawer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.binding.PlantBinding;
import app.binding.PlantItemBinding;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    final Context context = RuntimeEnvironment.getApplication();

    /**
     * Inflates with a null parent, so the root is detached; the marker tag the mapper checks is
     * set by inflating the layout itself.
     */
    View inflate(int layout) {
        return LayoutInflater.from(context).inflate(layout, null);
    }

    @Test
    public void plantLayoutsGetTheirBindingsWithTheirViews() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View root = inflate(R.layout.plant);
        // The binding class is chosen by the layout id, and null is passed as the binding
        // component.
        PlantBinding plant = (PlantBinding) mapper.getDataBinder(null, root, R.layout.plant);
        assertSame(root.findViewById(R.id.headIv), plant.headIv);
        assertSame(root.findViewById(R.id.linear_root), plant.linearRoot);
        assertSame(root.findViewById(R.id.plantTitleTv), plant.plantTitleTv);
        assertSame(root.findViewById(R.id.plantContentTv), plant.plantContentTv);
        // The binding stores itself under the dataBinding tag id and clears the plain tag it used
        // to recognise the layout, which is why getTag() is null afterwards.
        assertSame(plant, root.getTag(R.id.dataBinding));
        assertNull(root.getTag());
        // A fresh binding schedules its first pass on the main looper; idling the Robolectric
        // looper runs it, after which nothing is pending.
        assertTrue(plant.hasPendingBindings());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(plant.hasPendingBindings());

        View itemRoot = inflate(R.layout.plant_item);
        ViewDataBinding item = mapper.getDataBinder(null, itemRoot, R.layout.plant_item);
        assertEquals(PlantItemBinding.class, item.getClass());
        assertSame(itemRoot.findViewById(R.id.plantTitleTv), ((PlantItemBinding) item).plantTitleTv);
    }

    @Test
    public void otherLayoutsAndWrongTagsGetNoBinding() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        // A layout id the mapper has no entry for gives null rather than an exception.
        assertNull(mapper.getDataBinder(null, inflate(R.layout.plant), R.layout.bb_com_ixterio_shou_xia_bbjdms18_activity_luvhpa0));
        // The plant root's tag disagrees with the plant_item id asked for, and the mapper rejects
        // the mismatch.
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, inflate(R.layout.plant), R.layout.plant_item));
        View untagged = inflate(R.layout.plant);
        untagged.setTag(null);
        // Clearing the plain tag removes the marker the mapper checks, so the lookup fails.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, untagged, R.layout.plant));
        // This build's collectDependencies reports four dependency mappers.
        assertEquals(4, mapper.collectDependencies().size());
    }
}
