/*
 * Inflates the SQL tool's dialog layout through DataBindingUtil. It checks that the generated
 * binding's fields carry the view ids the UI tests look up. The last check binds the root again
 * and expects the same object, because DataBindingUtil hands back the binding already attached to
 * a root instead of making a new one.
 */
package com.syleza.selfservice.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.syleza.selfservice.lib.binding.DialogSqlToolBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Data-binding layouts inflate through the app's mapper and hand back their views (every screen rests on it). */
@RunWith(RobolectricTestRunner.class)
// A plain Application until SelfApplication compiles.
@Config(application = Application.class)
public class DataBinderMapperImplTest {

    @Test
    public void sqlToolLayoutInflatesIntoItsBinding() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // The null parent with false leaves the root unattached, so it is reached only through
        // binding.getRoot().
        DialogSqlToolBinding binding = DataBindingUtil.inflate(inflater, LayoutResources.dialog_sql_tool, null, false);

        assertEquals(ViewIds.et_sql, binding.sqlInput.getId());
        assertEquals(ViewIds.bt_query, binding.queryButton.getId());
        assertSame(binding.recyclerView, binding.getRoot().findViewById(ViewIds.rv));
        assertSame(binding, DataBindingUtil.bind(binding.getRoot()));
    }
}
