// Stand-in for Play Core in-app review (renamed, V5.a = com.google.android.play.core.review.ReviewInfo), not served
// here: the review flow's info that app.callbacks2.ConfigFetchListener launches.
package V5;

public abstract class a_2 {
}
