// Stand-in for Chartboost's public Mediation descriptor (Chartboost is not served here): the mediation layer an
// ad request comes through (name, its version, adapter version).
package mediation

class Mediation(val mediationType: String, val libraryVersion: String, val adapterVersion: String)
