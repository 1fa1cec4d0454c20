// Stand-in for the member scope kotlin-reflect's TypeIntersectionScope wraps (a renamed internal): the served
// MemberScope, under the name the first-commit files use.
package app.scope

typealias DelegateOwner = kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
