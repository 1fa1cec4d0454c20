// Stand-in for kotlin-reflect's signature-enhancement type scan (renamed internal): whether flexible types stop
// the scan, and the resolution context.
package enhance

import resolution.ResolutionContext

class ParameterTypeScan(val checkFlexible: Boolean, val context: ResolutionContext)
