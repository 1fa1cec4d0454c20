// Stand-in naming Glide's Encoder (the app's renamed copy of Glide's StreamEncoder implements it without type
// arguments): writes data to a file.
package encode

import com.bumptech.glide.load.Encoder

interface DataEncoder : Encoder<Any>
