// Stand-in for kotlin-reflect's KotlinClassFinder.Result.KotlinClass (renamed internal): a found binary class.
package binaryclass

class BinaryHit(val binaryClass: Any?)
