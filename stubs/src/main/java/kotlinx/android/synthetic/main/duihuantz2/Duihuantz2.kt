/*
 * Stand-in for the Kotlin Android Extensions synthetic accessors of layout duihuantz2
 * (kotlinx.android.synthetic.main.duihuantz2): each view the screen uses, found by its id.
 */
package kotlinx.android.synthetic.main.duihuantz2

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.dy.yzjs.R

val Activity.edit: EditText get() = findViewById<EditText>(R.id.edit)!!
val Activity.edt_address: EditText get() = findViewById<EditText>(R.id.edt_address)!!
val Activity.sureduihuan: TextView get() = findViewById<TextView>(R.id.sureduihuan)!!
val Activity.txt2: TextView get() = findViewById<TextView>(R.id.txt2)!!
val Activity.txt3: TextView get() = findViewById<TextView>(R.id.txt3)!!
val Activity.quanbu: View get() = findViewById<View>(R.id.quanbu)!!
