/*
 * Contract for objects that report an integer view type; marked deprecated.
 */
package com.mirario.model;

@Deprecated
public interface ItemViewTypeProvider {
    int getItemViewType();

}
