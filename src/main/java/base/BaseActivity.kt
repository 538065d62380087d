package base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Activity whose content is the view binding that [inflateBinding] makes; [init] runs once it is shown.
 */
abstract class BaseActivity : AppCompatActivity() {
    lateinit var viewBinding: ViewBinding

    abstract fun inflateBinding(): ViewBinding

    abstract fun init()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = inflateBinding()
        setContentView(viewBinding.root)
        init()
    }
}
