// Stand-in for kotlin-reflect's JavaClassFinder.Request (renamed internal): the class id to find, the already
// known Java class if any, and request flags.
package javaresolve

import names.ClassRef

class ClassRequest(val classRef: ClassRef, val sourceClass: Any?, val flags: Int)
