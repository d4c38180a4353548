/*
 * Request lifecycle states: never sent, in flight, succeeded or failed.
 */
package unnamed;

import java.io.Serializable;

public enum RequestStatus implements Serializable {
    NOT_REQUESTED,
    IN_TRANSIT,
    SUCCESS,
    FAILED,
}
