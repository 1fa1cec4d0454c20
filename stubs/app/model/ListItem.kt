// Stand-in for the list-item type of an outside library (renamed) that app.sync.ResultDispatcher kind 0 returns.
package app.model

interface ListItem
