/*
 * A plain mutable holder: response stays null and secure stays false until set.
 */
package app.dialog

import app.http.client.ResponseWrapper

/** What SwitchedLambda's last kind builds from a response: the response and whether it came over https. */
class DialogResult {
    var response: ResponseWrapper? = null
    var secure = false
}
