// Stands in for the wheel picker library's CountyEntity (counties are not picked here).
package com.github.gzuliyujiang.wheelpicker.entity;

public class CountyEntity {
}
