package reader

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jalvovan.databinding.SearchviewBinding

/**
 * The phone search screen: hosts a SearchView over the whole screen and returns the tapped hit to
 * the viewer that started it (request 10002) as the extras "Page" and "Word".
 */
class SearchActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(SearchviewBinding.inflate(layoutInflater).root)
    }

    // 検索結果を返す
    fun searchFinish(page: String?, word: String?) {
        setResult(RESULT_OK, Intent().putExtra("Page", page).putExtra("Word", word))
        finish()
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, SearchActivity::class.java)
    }
}
