/*
 * Checks under Robolectric that every layout inflates through its generated binding, and that
 * every static id in R matches the id the app's resources give the same name.
 */
package com.dk.betterbill

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.RootViewProvider
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    private val context = ApplicationProvider.getApplicationContext<SnapApplication>()

    /** Each binding finds every view it binds, with its class and id, or throws. */
    @Test
    fun everyLayoutInflatesThroughItsBinding() {
        // The app theme is applied so that theme attributes used in the layouts resolve during
        // inflation.
        val inflater = LayoutInflater.from(ContextThemeWrapper(context, R.style.Theme_WealthSnap))
        val layouts = R.layout::class.java.fields.map { it.name }
        for (layout in layouts) {
            val binding = "com.dk.betterbill.databinding." +
                layout.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding"
            val root = Class.forName(binding).getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as RootViewProvider
            // The layout's name is the failure message, so the report names the layout that
            // failed.
            assertNotNull(layout, root.root)
        }
    }

    /** The hand-kept R holds the ids that aapt gave each resource of the app. */
    @Test
    fun pinnedIdsResolveByName() {
        assertEquals(0x7f0b001f, context.resources.getIdentifier("activity_login", "layout", context.packageName))
        // styleable holds arrays and attribute indexes rather than resource ids, so it is not
        // compared.
        for (type in R::class.java.classes.filter { it.simpleName != "styleable" }) {
            for (field in type.fields.filter { Modifier.isStatic(it.modifiers) }) {
                // Style names contain dots, which a Java field name can't, so underscores are
                // turned back into dots for the look-up.
                val name = if (type.simpleName == "style") field.name.replace('_', '.') else field.name
                assertEquals("${type.simpleName}/$name", field.getInt(null),
                    context.resources.getIdentifier(name, type.simpleName, context.packageName))
            }
        }
    }
}
