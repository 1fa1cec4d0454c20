/*
 * Three outcomes of an ad load: failure, ready to show, or success.
 */
package ad.core;

public
enum
AdLoadResult {
    FAILURE,
    READY_TO_SHOW,
    SUCCESS
}
