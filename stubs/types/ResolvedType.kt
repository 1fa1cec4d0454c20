// Stand-in for a kotlin-reflect descriptor type (renamed internal) that sort.SortComparator's fallback renders
// to text before comparing.
package types

interface ResolvedType
