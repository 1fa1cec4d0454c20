// Stand-in for androidx lifecycle-viewmodel 2.5's CreationExtras.Key (renamed copy).
package app.viewmodel

interface ExtrasKey<T>
