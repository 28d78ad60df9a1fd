/*
 * FirestoreInstances looks up instances by appName alone; the settings apply only when an instance
 * is created.
 */
package o3;

import t2.ClientState;

public class InstanceKey {
    public String appName;
    public ClientState settings = new ClientState();
}
