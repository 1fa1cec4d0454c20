/*
 * A suspend function object that wires up the FAQ list. It builds an adapter from the activity's
 * questions and answers, stores it on the activity, and attaches it with a vertical linear layout.
 */
package faq

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ArtistAdapter
import com.pelvalix.mirroring.cast.tv.faq.faq_activity.FAQActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The main-thread step of FaqQuestionLoader: builds the FAQ adapter over the activity's questions
 * (expandedItems) and answers (faqEntries), in the same order, and shows it in recyclerView.
 */
class ChannelClickListener(
    private val activity: FAQActivity,
    private val recyclerView: RecyclerView
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val adapter = ArtistAdapter(activity)
        // Answers are matched to questions by position, so the two lists must stay aligned.
        adapter.artists = activity.expandedItems
        adapter.childNames = activity.faqEntries
        activity.faqAdapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
    }
}
