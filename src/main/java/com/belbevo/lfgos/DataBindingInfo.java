/*
 * Empty class that declares nothing and holds no state or behavior.
 */
package com.belbevo.lfgos;

public class DataBindingInfo {
}
