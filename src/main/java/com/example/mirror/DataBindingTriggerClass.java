/*
 * Declares an empty public class with no fields or methods.
 */
package com.example.mirror;

public class DataBindingTriggerClass {

}
