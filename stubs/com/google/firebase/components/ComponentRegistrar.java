// Stand-in for Firebase components: a registrar lists the components it contributes.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List getComponents();
}
