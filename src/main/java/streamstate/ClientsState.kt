package streamstate

import app.model.Product
import appservice.ScreenMirrorState

/** The stream server's clients, in the rows the stream screen lists (connected and disconnected ones). */
class ClientsState(val clients: List<Product>) : ScreenMirrorState()

/** A client row whose connection has ended: its state is completed. */
val Product.disconnected: Boolean
    get() = completed
