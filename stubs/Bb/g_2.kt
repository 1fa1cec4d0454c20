// Stand-in for kotlinx-serialization's SerialDescriptor (R8-renamed): the outer key of app.store.NestedMapCache.
package Bb

interface g_2
