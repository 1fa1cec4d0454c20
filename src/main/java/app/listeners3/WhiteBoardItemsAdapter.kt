package app.listeners3

/** The saved-drawing/picked-image/label adapter: [Identity] in modes 1, 2 and 4. */
typealias WhiteBoardItemsAdapter = Identity
