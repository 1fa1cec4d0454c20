// Stand-in for a renamed SDK permission fragment (not served): a headless fragment that asks for permissions.
package t3;

import androidx.fragment.app.Fragment;

public class PermissionFragment extends Fragment {
}
