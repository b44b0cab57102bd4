package com.norlebex.app.social

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.norlebex.app.AppHost

/** Taps the view showing this text in the dialog fragment of the given type. */
inline fun <reified T> tapInDialog(activity: FragmentActivity, text: String) {
    AppHost.waitUntil { activity.supportFragmentManager.fragments.any { it is T && it.view != null } }
    val dialog = activity.supportFragmentManager.fragments.last { it is T }.requireView()
    AppHost.waitUntil { AppHost.all(dialog).any { it is TextView && it.text.toString() == text } }
    val view = AppHost.all(dialog).first { it is TextView && it.text.toString() == text }
    generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
}

/** The laid-out row of the list that shows this text. */
fun row(list: RecyclerView, text: String): View {
    AppHost.waitUntil { (0 until list.childCount).any { i -> text in AppHost.texts(list.getChildAt(i)) } }
    return (0 until list.childCount).map { list.getChildAt(it) }.first { text in AppHost.texts(it) }
}

fun waitCount(list: RecyclerView, count: Int) =
    AppHost.waitUntil { list.adapter?.itemCount == count && list.childCount == count }

/** The view showing this text on the activity's window or in one of its dialogs. */
fun viewWithText(activity: FragmentActivity, text: String): View {
    fun shown() = (listOf(activity.window.decorView) + activity.supportFragmentManager.fragments
        .filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView })
        .flatMap { AppHost.all(it) }.filter { it.isShown && it is TextView && it.text.toString() == text }
    AppHost.waitUntil { shown().isNotEmpty() }
    return shown().first()
}
