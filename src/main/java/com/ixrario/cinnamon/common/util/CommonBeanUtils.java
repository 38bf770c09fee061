/*
 * Reflection helpers built on Spring BeanUtils. They create target objects through a no-argument
 * constructor and copy matching properties into them, one at a time or per list element. They also
 * read a property through its getter and list declared field names. Reflection failures are
 * rethrown wrapped in CinnamonException.
 */
package com.ixrario.cinnamon.common.util;

import com.ixrario.cinnamon.config.exception.CinnamonException;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;

public class CommonBeanUtils {

	/**
	 * 대상 타입의 새 객체를 만들고 원본 객체의 속성을 복사한다.
	 */
	public static <T> T convertType(Object source, Class<T> targetType, String... ignoreProperties) {
		T target = null;
		try {
			// The target is built even when source is null, so a null source yields a default
			// instance rather than null.
			target = targetType.getDeclaredConstructor().newInstance();
			if(source != null) {
				BeanUtils.copyProperties(source, target, ignoreProperties);
			}
		} catch(Exception ex) {
			throw new CinnamonException(ex);
		}
		return target;
	}
	
	/**
	 * 원본 리스트의 각 객체를 대상 타입의 객체로 복사한 리스트를 만든다.
	 */
	public static <T> List<T> convertListType(List<?> sourceList, Class<T> targetType, String... ignoreProperties) {
		List<T> targetList = new ArrayList<>();
		// A null or empty list gives an empty result; an exception from any element aborts the
		// whole call.
		if(CollectionUtils.isEmpty(sourceList) == false) {
			sourceList.forEach(source -> {
				try {
					T target = targetType.getDeclaredConstructor().newInstance();
					BeanUtils.copyProperties(source, target, ignoreProperties);
					targetList.add(target);
				}catch(Exception ex) {
					throw new CinnamonException(ex);
				}
			});
		}
		return targetList;
	}
	
	/**
	 * 속성의 getter를 호출해서 값을 읽는다.
	 */
	public static <T> T getProperty(Object obj, String propertyName) {
		Class<?> clazz = obj.getClass();
		// The lookup goes through bean accessors rather than fields, and the cast to T is
		// unchecked, so a wrong T fails at the caller.
		PropertyDescriptor descriptor = BeanUtils.getPropertyDescriptor(clazz, propertyName);
		try {
			@SuppressWarnings("unchecked")
			T t = (T) descriptor.getReadMethod().invoke(obj);
			return t;
		} catch (IllegalAccessException | InvocationTargetException | ClassCastException e) {
			throw new CinnamonException(e);
		}
	}
	
	/**
	 * 객체 클래스에 선언된 모든 필드 이름을 구한다.
	 */
	public static List<String> getPropertyNames(Object obj) {
		return getPropertyNames(obj, null);
	}

	/**
	 * 객체 클래스에 선언된 필드 이름을 구한다. findType이 있으면 그 타입의 필드만 구한다.
	 */
	public static List<String> getPropertyNames(Object obj, Class<?> findType) {
		Class<?> clazz = obj.getClass();
		// Only fields declared on the object's own class are listed, including private and static
		// ones but not inherited ones.
		Field[] fields = clazz.getDeclaredFields();
		Stream<Field> stream = Arrays.stream(fields);
		if(findType != null) {
			// Type names are compared as text, so a field of type List<String> does not match
			// List.class.
			stream = stream.filter(field -> field.getGenericType().getTypeName().equals(findType.getTypeName()));
		}
		return stream.map(Field::getName).collect(Collectors.toList());
	}
}
