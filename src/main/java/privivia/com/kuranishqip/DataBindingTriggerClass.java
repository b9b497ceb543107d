/*
 * Empty class with no members; declares nothing and holds no state.
 */
package privivia.com.kuranishqip;

public class DataBindingTriggerClass {
}
